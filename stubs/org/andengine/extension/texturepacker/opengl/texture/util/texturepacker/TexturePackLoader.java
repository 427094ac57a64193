// Stand-in for AndEngine's TexturePackLoader: reads a TexturePacker XML file from the assets (its
// regions by id, with their size) and checks that the atlas image it names is there.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.xmlpull.v1.XmlPullParser;

public class TexturePackLoader {

	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws Exception {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath);
		try {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if ("texture".equals(parser.getName())) {
					pAssetManager.open(mAssetBasePath + parser.getAttributeValue(null, "file")).close();
				} else if ("textureregion".equals(parser.getName())) {
					// x, y and rotation are skipped; AndEngine keeps them.
					library.put(new TexturePackerTextureRegion(Integer.parseInt(parser.getAttributeValue(null, "id")),
							Integer.parseInt(parser.getAttributeValue(null, "width")),
							Integer.parseInt(parser.getAttributeValue(null, "height"))));
				}
			}
		} finally {
			in.close();
		}
		// The texture handed back is empty here; AndEngine returns one built from the atlas image.
		return new TexturePack(new ITexture() {
		}, library);
	}
}
