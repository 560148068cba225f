package scan.decode;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

/**
 * <p>Encapsulates the result of detecting an Aztec code in an image. This includes the raw
 * matrix of black/white pixels corresponding to the barcode, and possibly points of interest
 * in the image.</p>
 *
 */
public final class DecodeException extends DetectorResult {

  private final boolean mirrored;
  private final int width;
  private final int height;

  /**
   * bits and points go to the superclass. mirrored, width and height are kept here and are fixed
   * after construction.
   */
  public DecodeException(BitMatrix bits,
                             ResultPoint[] points,
                             boolean mirrored,
                             int width,
                             int height) {
    super(bits, points);
    this.mirrored = mirrored;
    this.width = width;
    this.height = height;
  }

  public int getWidth(){
    return width;
  }

  public boolean isMirrored(){
    return mirrored;
  }

  public int getHeight(){
    return height;
  }
}
