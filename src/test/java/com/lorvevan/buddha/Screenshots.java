package com.lorvevan.buddha;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws a view tree into a bitmap and writes it as a PNG (needs @GraphicsMode(NATIVE)). */
final class Screenshots {
  private Screenshots() {}

  static File write(View root, File out) throws IOException {
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    out.getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) {
      if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw new IOException("compress failed");
    }
    return out;
  }
}
