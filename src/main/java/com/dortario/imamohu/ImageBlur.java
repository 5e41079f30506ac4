/*
 * Loads the JNI_ImageBlur native library at class initialization and exposes static native blurs
 * for int arrays and Bitmaps.
 */
package com.dortario.imamohu;

import android.graphics.Bitmap;

public class ImageBlur {
  static {
    System.loadLibrary("JNI_ImageBlur");
  }
  
  public static native void blurIntArray(int[] pixels, int w, int h, int radius);
  public static native void blurBitMap(Bitmap bitmapOut, int radius);
}
