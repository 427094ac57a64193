/*
 * Loads a TexturePacker sheet, given an image path and an XML asset, and returns its regions in
 * one of three ways. It can return an array picked by frame ids, entry 0 on its own, or a tiled
 * region for animation. Each getter rebuilds the pack and loads its texture again, so two calls on
 * one loader load it twice. Load errors come back as RuntimeException. The two-argument
 * constructor leaves the frame ids null, and only getTxtRegion works without them.
 */
package com.ea.happy.jumper;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class TexturePackRegionLoader {
	
	BaseGameActivity activity;
	String imagePath, imageXml;
	int[] imageFrameIds;
	
	/**
	 * Only the activity's texture manager and assets are used, so it is stored as
	 * BaseGameActivity.
	 */
	public TexturePackRegionLoader(AdGameActivity activity, String myImagepath, String myXml, int[] imgIds)
	{
		this.activity = activity;
		imagePath = myImagepath;
		imageXml = myXml;
		imageFrameIds = imgIds;
	}	
	
	public TexturePackRegionLoader(AdGameActivity activity, String myImagepath, String myXml)
	{
		this.activity = activity;
		imagePath = myImagepath;
		imageXml = myXml;
		imageFrameIds = null;
	}	
	
	public ITextureRegion[] getTxtRegionList() // Get Texture Region List
	{
		TexturePackTextureRegionLibrary txtPkLibrary = null;
		// One slot per frame id. For ids {3,4,5}, slot 0 holds library entry 3.
		ITextureRegion [] txtRegionList = new ITextureRegion[imageFrameIds.length]; 
		
		try
		{
			// loadFromAsset parses the XML from assets, and loadTexture queues the sheet with the
			// texture manager.
			TexturePack texturePack = new TexturePackLoader(activity.getTextureManager(), imagePath).loadFromAsset(activity.getAssets(), imageXml);
			texturePack.loadTexture();
			txtPkLibrary = texturePack.getTexturePackTextureRegionLibrary();
		}catch(Exception e) { throw new RuntimeException(e); }
		
		for(int i=0; i< txtRegionList.length;i++)
		{
			txtRegionList[i] = txtPkLibrary.get(imageFrameIds[i]);	
		}
		return txtRegionList;
	}
	
	public ITextureRegion getTxtRegion() // Get single texture region
	{
		TexturePackTextureRegionLibrary txtPkLibrary = null;
		
		try
		{
			TexturePack texturePack = new TexturePackLoader(activity.getTextureManager(), imagePath).loadFromAsset(activity.getAssets(), imageXml);
			texturePack.loadTexture();
			txtPkLibrary = texturePack.getTexturePackTextureRegionLibrary();
		}catch(Exception e) { throw new RuntimeException(e); }
		// Ignores any frame ids and suits a pack holding one image.
		return txtPkLibrary.get(0);
	}
	
	public TiledTextureRegion getAnimatedTxtRegion() // Get  animated texture region
	{
		TexturePackTextureRegionLibrary txtPkLibrary = null;
		TexturePack texturePack = null;
		
		try
		{
			texturePack = new TexturePackLoader(activity.getTextureManager(), imagePath).loadFromAsset(activity.getAssets(), imageXml);
			texturePack.loadTexture();
			txtPkLibrary = texturePack.getTexturePackTextureRegionLibrary();
		}catch(Exception e) { throw new RuntimeException(e); }
		
		// Tile order follows imageFrameIds. For {2,0,1}, tile 0 is entry 2.
		TexturePackerTextureRegion [] txtPkRegion = new TexturePackerTextureRegion[imageFrameIds.length];
		
		for(int i=0; i< txtPkRegion.length;i++)
		{
			txtPkRegion[i] = txtPkLibrary.get(imageFrameIds[i]);	
		}
		// Every tile shares the pack's single texture.
		return new TiledTextureRegion(texturePack.getTexture(), txtPkRegion);
	}
}
