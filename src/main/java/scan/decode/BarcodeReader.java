/*
 * Decodes an Aztec symbol from a binarized image with ZXing's Aztec Detector and Decoder. It tries
 * the normal orientation first and the mirrored one only if that fails. On success it reports the
 * corner points to an optional callback and returns a Result with format AZTEC and the current
 * time. It keeps no state between calls.
 */
package scan.decode;

import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class BarcodeReader implements Reader {

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {
    // One detector over the black matrix serves both attempts.
    Detector detector = new Detector(image.getBlackMatrix());
    NotFoundException primaryError = null;
    FormatException secondaryError = null;
    AztecDetectorResult detectorResult = null;
    ResultPoint[] points = null;
    DecoderResult decoderResult = null;
    try {
      // Errors from the first attempt are stored, not thrown, so the mirrored attempt can still
      // run.
      detectorResult = detector.detect(false);
      points = detectorResult.getPoints();
      Decoder decoder = new Decoder();
      decoderResult = decoder.decode(detectorResult);
    } catch (NotFoundException e) {
      primaryError = e;
    } catch (FormatException e) {
      secondaryError = e;
    }

    if (decoderResult == null) {
      try {
        detectorResult = detector.detect(true);
        points = detectorResult.getPoints();
        Decoder decoder = new Decoder();
        decoderResult = decoder.decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // The first attempt's error wins: its NotFoundException or FormatException is thrown if it
        // had one, and only otherwise does the mirrored attempt's own error propagate.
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
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // points is always set once decoding succeeded, since it is assigned before each decode
        // call.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(),
        points, BarcodeFormat.AZTEC, System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.getByteSegments();
    // Metadata is added only for values the decoder supplied.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }
}
