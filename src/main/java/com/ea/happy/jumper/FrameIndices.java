/*
 * Names frame numbers 0 to 25 as byte constants, where FRAME_n equals n. Interface fields are
 * implicitly public static final, so implementers can use them unqualified.
 */
package com.ea.happy.jumper;

/**
 * Every value fits in a byte, whose range is -128 to 127.
 */
public interface FrameIndices 
{
	static final byte FRAME_0 = 0;
	static final byte FRAME_1 = 1;
	static final byte FRAME_2 = 2;
	static final byte FRAME_3 = 3;
	static final byte FRAME_4 = 4;
	static final byte FRAME_5 = 5;
	static final byte FRAME_6 = 6;
	static final byte FRAME_7 = 7;
	static final byte FRAME_8 = 8;
	static final byte FRAME_9 = 9;
	static final byte FRAME_10 = 10;
	static final byte FRAME_11 = 11;
	static final byte FRAME_12 = 12;
	static final byte FRAME_13 = 13;
	static final byte FRAME_14 = 14;
	static final byte FRAME_15 = 15;
	static final byte FRAME_16 = 16;
	static final byte FRAME_17 = 17;
	static final byte FRAME_18 = 18;
	static final byte FRAME_19 = 19;
	static final byte FRAME_20 = 20;
	static final byte FRAME_21 = 21;
	static final byte FRAME_22 = 22;
	static final byte FRAME_23 = 23;
	static final byte FRAME_24 = 24;
	static final byte FRAME_25 = 25;
}
