/*
 * Loads, rotates, compresses and saves images. compressToFile decodes a file, applies the EXIF
 * rotation through readExifRotation and rotateBitmap, then lowers JPEG quality in steps until the
 * result fits 1 MiB. scaleImage wraps compressToSize in an Observable that shrinks the image by
 * tenths until its JPEG fits a byte limit set by the caller, then emits the new path or the
 * original one. saveBitmapAsync subscribes to PermissionRequester.request and, on the main thread,
 * writes the bitmap into GlobalConfig.picturesDir, asks the media scanner to index it, and reports
 * through an optional ImageSaveCallback and a tip message. Output folders come from GlobalConfig
 * and are created when missing.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.yx.basic.R;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.yx.basic.model.http.engine.base.RxSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.Unit;

public class ImageUtils {

    /**
     * 压缩文件大小
     *
     * @param path
     */
    public static String compressToFile(String path) {
        // The mkdirs result is not checked. If the folder cannot be made, opening the stream fails
        // and the method returns null.
        File dir = new File(GlobalConfig.cameraDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        int digree = readExifRotation(path);

        // The name is cameraDir joined directly to the current time in milliseconds, so cameraDir
        // must end with a separator.
        String filePath = GlobalConfig.cameraDir + System.currentTimeMillis() + ".jpg";
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm == null) {
                return null;
            }
            Bitmap rotatedBm = rotateBitmap(bm, digree);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            rotatedBm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            final int maxSize = 1024 * 1024;
            int size = baos.size();
            // Quality goes down 100, 90, 80 and so on, and stops at 10 even if the data is still
            // too large. For example, if 90 gives 1.5 MB and 80 gives 900 KB, the image is written
            // at quality 80.
            while (size > maxSize && quality > 10) {
                // reset() clears the previous attempt, so only the last encoding is written to the
                // file.
                baos.reset();
                quality -= 10;
                quality = Math.max(10, quality);
                rotatedBm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                size = baos.size();
            }
            AppLogger.logDebug("ImageUtils", "压缩后的图片大小：" + baos.size() / 1024 + "kb");
            baos.writeTo(fos);
            fos.flush();
            return filePath;
        } catch (Exception e) {
            AppLogger.logError("ImageUtils", e.getMessage());
            return null;
        }
    }

    /**
     * 获取图片大小
     *
     * @param path
     * @return
     */
    public static int[] getImageSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the dimensions are read and no pixels are allocated. A
        // file that cannot be decoded leaves outWidth and outHeight at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return角度
     */
    private static int readExifRotation(String path) {
        int digree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Any other orientation, such as a flip or transpose, leaves 0. A read failure also
            // leaves 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:digree = 90;break;
                case ExifInterface.ORIENTATION_ROTATE_180:digree = 180;break;
                case ExifInterface.ORIENTATION_ROTATE_270:digree = 270;break;
                case ExifInterface.ORIENTATION_NORMAL:digree = 0;break;
            }
        } catch (IOException e) {
            AppLogger.logException("ImageUtils", e);
        }
        return digree;
    }

    private static Bitmap rotateBitmap(Bitmap bmp, int digree) {
        if (bmp == null) {
            return null;
        }
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();

        Matrix matrix = new Matrix();
        // createBitmap fits the output to the rotated bounds, so a 90 degree turn swaps width and
        // height. filter=true smooths the resampling.
        matrix.postRotate(digree);
        Bitmap rotatedBm = Bitmap.createBitmap(
                bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
        return rotatedBm;
    }

    /**
     * 缩放图片，把缩放之后的图片在输出到到指定的大小
     *
     * @param srcPath
     * @param maxSize
     * @return
     */

    public static Observable<String> scaleImage(final String srcPath, final long maxSize) {

        AppLogger.logInfo("ImageUtils", "scaleImage");
        // Observable.create is lazy, so no work starts until subscription, and it runs on whatever
        // scheduler the subscriber picks.
        return Observable.create(observer -> compressToSize(srcPath, maxSize, observer));

    }

    private static void compressToSize(String srcPath, long maxSize, ObservableEmitter<String> observer) throws Throwable {

        File file = null;
        FileOutputStream fos = null;
        // 如果srcPath表示的文件大小小于maxSize，则直接返回srcPath即可
        try {
            file = new File(srcPath);
            // File.length() is 0 for a missing file, so a missing path is emitted unchanged, just
            // like a file that is already small enough.
            if (file.length() <= maxSize) {
                observer.onNext(srcPath);
                observer.onComplete();
                return;
            }

            // 从sdcard上获取图片
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath);

            // 先将源图片的宽度和高度保存一下
            int srcWidth = bitmap.getWidth();
            // If decodeFile returns null, the width call throws, and the catch block sends that
            // error to onError.
            int srcHeight = bitmap.getHeight();

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // 保存长宽的较大值
            int longer = Math.max(srcWidth, srcHeight);
            boolean success = false;
            // The output path is chosen once and reused by every pass. It is written only when a
            // size fits.
            String filePath = FileUtil.createTimestampedFilePath(GlobalConfig.cameraDir, ".jpg");
            // Each pass cuts the longer side by a tenth using integer division, for example 4000,
            // then 3600, then 3240. The loop stops once the next step would leave 10 pixels or
            // fewer.
            while( longer - longer / 10 > 10) {
                longer = longer - longer / 10;
                float temp = ((float) longer/ (float) Math.max(srcWidth, srcHeight));
                Matrix matrix = new Matrix();
                matrix.postScale(temp, temp);
                // Every pass scales the original bitmap, not the previous result, so the losses do
                // not build up. The same factor is used for both axes, which keeps the aspect
                // ratio.
                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);

                os.reset();
                // 每次必须重置outputS
                File save = new File(filePath);
                // JPEG quality stays fixed at 80, and only the dimensions change between passes.
                success = resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                if (!success) {

                    // 如果出错了或者没压缩，那么返回原始的srcPath
                    observer.onNext(srcPath);
                    observer.onComplete();
                    return;
                }

                if (os.size() > maxSize) {
                    // 如果os的大小仍然超过maxSize长度，那么重复上面的操作
                    continue;
                } else {
                    // 否则将os输出到SDCARD上
                    fos = new FileOutputStream(save);
                    os.writeTo(fos);
                    fos.flush();
                    observer.onNext(filePath);
                    AppLogger.logInfo("ImageUtils", "缩放图片成功，缩放前图片大小:(" + srcWidth + " x " + srcHeight + ")-- " + file.length() + ", 缩放后图片大小:(" + resizedBitmap.getWidth() + " x " + resizedBitmap.getHeight() + ")--" + os.size());
                    observer.onComplete();
                    return;
                }
            }
            // If no size fits before the loop ends, the original path is emitted.
            observer.onNext(srcPath);
            observer.onComplete();
        } catch (Throwable e) {
            AppLogger.logException("ImageUtils", e);
            observer.onError(e);
        } finally {

            // fos is opened only in the success branch, so in every other case it is still null
            // here.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable e) {
                    AppLogger.logException("ImageUtils", e);
                }
            }

        }

    }

    public static void saveBitmapAsync(Activity activity, Bitmap bitmap, String fileName, ImageSaveCallback callback, boolean toast) {

        // The cast requires a FragmentActivity; any other Activity throws ClassCastException
        // before anything is subscribed. The permission result is handled on the main thread,
        // where success writes the file and an error goes to onSaveError.
        PermissionRequester
                .request((FragmentActivity) activity)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(aLong -> saveBitmapToGallery(fileName, bitmap, activity,toast, callback,aLong),throwable -> onSaveError(callback,throwable));


    }

    public static void saveBitmapWithTip(Activity activity, Bitmap bitmap, String fileName) {
        // Saves with no callback and always shows the success or failure tip.
        saveBitmapAsync(activity, bitmap, fileName,null,true);
    }

    /**
     * Logs the permission error and passes its message to the callback if one is set.
     */
    private static void onSaveError(ImageSaveCallback callback,Throwable e) throws Throwable {
        AppLogger.logError("ImageUtils", e.getLocalizedMessage());
        if (callback!= null) {
            callback.onSaveFailed(e.getLocalizedMessage());
        }
    }

    private static void saveBitmapToGallery(String fileName, Bitmap bitmap, Activity activity,boolean showTip,ImageSaveCallback callback,Unit o) throws Throwable {
        File dir = new File(GlobalConfig.picturesDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // picturesDir is joined directly to fileName, so it must end with a separator. An existing
        // file with the same name is overwritten.
        String path = GlobalConfig.picturesDir + fileName;
        File file = new File(path);
        try (FileOutputStream outStream = new FileOutputStream(file)) {
            // The bitmap is always encoded as JPEG at quality 100, whatever the extension of
            // fileName.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            // Closing here makes sure the bytes are complete before the scan starts. The extra
            // close from try-with-resources has no further effect.
            outStream.close();
            // 更新媒体库
            MediaScannerConnection.scanFile(activity, new String[]{path}, new String[]{"image/jpeg"}, ImageUtils::onScanCompleted);
            if (showTip) {
                SingleManager.getTipTools().showMessage(String.format(activity.getString(R.string.basic_save_success_path), GlobalConfig.picturesDir));
            }
            if (callback!= null) {
                callback.onSaved(file);
            }

        } catch (Exception e) {
            AppLogger.logError("ImageUtils", e.getMessage());
            if (showTip) {
                SingleManager.getTipTools().showMessage(activity.getString(R.string.basic_save_fail));
            }
            if (callback!=null) {
                callback.onSaveFailed(e.getMessage());
            }
        }
    }

    private static void onScanCompleted(String path, Uri uri) {
        AppLogger.logInfo("ImageUtils", "MediaScannerConnection " + path);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable that has a bitmap returns that same bitmap object, not a new one.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables with no intrinsic size, such as plain colors, are drawn into a 1x1 bitmap.
        // Opaque drawables use RGB_565; all others use ARGB_8888.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the canvas size makes the drawable fill the bitmap. It also leaves
        // the drawable's own bounds changed after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * onSaved gets the written file. onSaveFailed gets the message from either the permission
     * error or the write exception, and that message can be null.
     */
    public interface ImageSaveCallback {
        void onSaved(File file);

        void onSaveFailed(String error);
    }

}
