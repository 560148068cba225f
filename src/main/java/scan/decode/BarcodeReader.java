package scan.decode;

import java.util.List;
import java.util.Map;

import ptl.cav_2;
import ptl.eev_2;
import ptl.nu_2;
import ptl.pmq_2;
import ptl.uqv_2;
import ptl.vga_2;
import ptl.von_2;
import ptl.zkx_2;
import ptl.znr_2;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class BarcodeReader implements uqv_2 {

  @Override
  public nu_2 vtn(cav_2 image, Map<eev_2,?> hints)
      throws znr_2, pmq_2 {
    glv.vtn_2 detector = new glv.vtn_2(image.vtn());
    znr_2 primaryError = null;
    pmq_2 secondaryError = null;
    DecodeException detectorResult = null;
    von_2[] points = null;
    dnw.eev_2 decoderResult = null;
    try {
      // First attempt passes false. Failures here are recorded, not thrown, so the second attempt
      // still runs.
      detectorResult = detector.vtn(false);
      points = detectorResult.dpl();
      uvh.vtn_2 decoder = new uvh.vtn_2();
      decoderResult = decoder.cav(detectorResult);
    } catch (znr_2 e) {
      primaryError = e;
    } catch (pmq_2 e) {
      secondaryError = e;
    }

    // Retry with true only when the first attempt gave no result. If the retry also fails, the
    // first attempt's exception wins; the retry's own is thrown only when none was recorded.
    if (decoderResult == null) {
      try {
        detectorResult = detector.vtn(true);
        points = detectorResult.dpl();
        uvh.vtn_2 decoder = new uvh.vtn_2();
        decoderResult = decoder.cav(detectorResult);
      } catch (znr_2 | pmq_2 e) {
        if (primaryError != null) {
          throw primaryError;
        }
        if (secondaryError != null) {
          throw secondaryError;
        }
        throw e;
      }
    }

    if (hints != null) {
      vga_2 rpcb = (vga_2) hints.get(eev_2.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // points come from whichever attempt succeeded.
        for (von_2 point : points) {
          rpcb.vtn(point);
        }
      }
    }

    nu_2 result = new nu_2(decoderResult.eo(), decoderResult.eev(), decoderResult.cav(),
        points, ptl.vtn_2.AZTEC, System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.vtn();
    if (byteSegments != null) {
      result.eo(zkx_2.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.dpl();
    if (ecLevel != null) {
      result.eo(zkx_2.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }
}
