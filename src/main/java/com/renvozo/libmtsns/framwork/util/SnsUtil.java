/*
 * Static helpers for a sharing library: package and resource lookups, share-intent and content-URI
 * setup, and bitmap decoding, scaling, rounding and compression. decodeThumbnailWithRadius loads a
 * downsampled, scaled and optionally cropped image, then may pass it through toOpaqueRgb565 and
 * roundCorners. decodeSampledFile instead sizes its sample through calcInSampleSize and
 * computeSampleSize. toThumbBytes hands a bitmap to compressToLimit, which lowers the quality and
 * then the size until the encoded bytes fit MAX_THUMB_BYTES. Several methods recycle the bitmap
 * they receive, so an input must not be reused unless the method offers a flag to keep it. No
 * state is shared beyond constants.
 */
package com.renvozo.libmtsns.framwork.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.renvozo.libmtsns.framwork.i.PlatformConfig;
import com.renvozo.libmtsns.framwork.i.ShareImageData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings ({"unused", "TryFinallyCanBeTryWithResources"})
public class SnsUtil
{

    // Integer forms of a boolean answer, as returned by isPackageInstalledInt.
    public static final  int           VALUE_TRUE  = 0x1;
    public static final  int           VALUE_FALSE = 0x0;

    // Pixel budget of 1920 × 1440 = 2,764,800, against which decodeThumbnailWithRadius keeps
    // raising the sample size.
    private static final int           MAX_PIXELS = 1920 * 1440;

    // Resource name whose failed lookup falls back to the application's label in
    // getStringResource.
    private static final String APP_NAME_KEY = "app_name";

    /**
     * max bytes per thumbnail
     */
    public static final int MAX_THUMB_BYTES = 32 * 1024;

    // Cuts the class name at its last dot, so java.lang.String gives java.lang; a class in the
    // default package has no dot and gives null.
    public static String classPackageName(Class<?> cls)
    {
        String clsName = cls.getName();
        int clsPosition = clsName.lastIndexOf('.');
        if (clsPosition != -1)
        {
            return clsName.substring(0, clsPosition);
        }
        else
        {
            return null;
        }
    }

    public static int isPackageInstalledInt(Context context, String packageName)
    {
        return isPackageInstalled(context, packageName) ? VALUE_TRUE : VALUE_FALSE;
    }

    // Any failure of the lookup, including the not-found exception for an absent package, leaves
    // data null and so returns false.
    public static boolean isPackageInstalled(Context context, String packageName)
    {
        PackageInfo data = null;
        try
        {
            data = context.getPackageManager().getPackageInfo(packageName, 0);
        }
        catch (Throwable e)
        {
        }
        return data != null;
    }

    /**
     * 判断bitmap是否有效
     *
     * @param bitmap bitmap
     */
    public static boolean isBitmapValid(Bitmap bitmap)
    {
        if (bitmap == null || bitmap.isRecycled())
        {
            return false;
        }

        return true;
    }

    /**
     * Draws the bitmap onto an opaque white RGB_565 bitmap and recycles the source.
     */
    public static Bitmap toOpaqueRgb565(Bitmap opaqueRgb565)
    {
        // RGB_565 has no alpha, so the white fill is what shows where the source was transparent;
        // the input is recycled and must not be used afterwards.
        Bitmap rgb565Bitmap = Bitmap.createBitmap(opaqueRgb565.getWidth(), opaqueRgb565.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(rgb565Bitmap);
        canvas.drawColor(0xffffffff);
        canvas.drawBitmap(opaqueRgb565, 0, 0, null);
        recycleBitmap(opaqueRgb565);
        return rgb565Bitmap;
    }

    // Gives an empty string rather than null when this app's package info cannot be read.
    public static String getAppPackageName(Context context)
    {
        PackageInfo info = getPackageInfo2(context);

        if (info == null)
        {
            return "";
        }

        return info.packageName;
    }

    // Strips three trailing segments from PlatformConfig's name:
    // "com.renvozo.libmtsns.framwork.i.PlatformConfig" gives "com.renvozo.libmtsns". Returns null if
    // the name has too few dots.
    public static String getLibRootPackage()
    {
        String clsName = PlatformConfig.class.getName();
        int span = clsName.lastIndexOf('.');
        if (span != -1)
        {
            clsName = clsName.substring(0, span);
        }
        else
        {
            return null;
        }

        span = clsName.lastIndexOf('.');
        if (span != -1)
        {
            clsName = clsName.substring(0, span);
        }
        else
        {
            return null;
        }

        span = clsName.lastIndexOf('.');
        if (span != -1)
        {
            return clsName.substring(0, span);
        }

        return null;
    }

    // Rounds the estimate from computeSampleSize up to a power of two when it is at most 8, and
    // otherwise up to a multiple of 8: 3 becomes 4, 8 stays 8, and 10 becomes 16.
    public static int calcInSampleSize(BitmapFactory.Options options,int minSideLength, int maxNumOfPixels)
    {
        int initialSize = computeSampleSize(options, minSideLength,maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8)
        {
            roundedSize = 1;
            while (roundedSize < initialSize)
            {
                roundedSize <<= 1;
            }
        }
        else
        {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;

    }

    // The authority is the host app's package name plus ".libmtsns", so com.example.app gives
    // com.example.app.libmtsns. getShareUri passes it to FileProvider, which needs a provider
    // declared with that same authority.
    public static String getFileProviderAuthority(Context context)
    {
        if (null == context)
        {
            return "";
        }

        final String packageName = context.getPackageName();

        StringBuilder builder = new StringBuilder();
        builder.append(packageName).append(".libmtsns");
        return builder.toString();
    }

    // Asks the package manager for every activity that accepts ACTION_SEND with an image type, and
    // reports whether one matches both the package name and the activity class name exactly.
    public static boolean isShareActivityAvailable(Context context, String actPackageName, String actName)
    {
        List<ResolveInfo> resInfoList = new ArrayList<ResolveInfo>();
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setType("image/*");
        PackageManager pm = context.getPackageManager();
        resInfoList = pm.queryIntentActivities(shareIntent, 0);
        if (null != resInfoList)
        {
            for (ResolveInfo resInfo : resInfoList)
            {
                if (resInfo.activityInfo.packageName.equals(actPackageName) && resInfo.activityInfo.name.equals(actName))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 返回一个和指定大小最接近并且能整除inSampleSize的解码尺寸，其尺寸最好保持
     * 原有尺寸的比例，以期做一次到位的缩放
     *
     * @param path        文件路径
     * @param reqHeight   请求尺寸
     * @param reqWidth    请求尺寸
     * @param crop        缩放时是否保留完整比例
     * @param convertRgb565 是否转换为rgb565位图
     * @return Bitmap     返回位图
     */
    public static Bitmap decodeThumbnail(String path, int reqHeight, int reqWidth, boolean crop, boolean convertRgb565)
    {
        // Same decode with no corner rounding, because a radius of 0 skips roundCorners.
        return decodeThumbnailWithRadius(path, reqHeight, reqWidth, crop, 0, convertRgb565);
    }

    /**
     * 返回一个和指定大小最接近并且能整除inSampleSize的解码尺寸，其尺寸最好保持
     * 原有尺寸的比例，以期做一次到位的缩放
     *
     * @param path        文件路径
     * @param reqHeight   请求尺寸
     * @param reqWidth    请求尺寸
     * @param crop        缩放时是否保留完整比例
     * @param cornerRadius  缩放时的圆角
     * @param convertRgb565 是否转换为rgb565位图
     * @return Bitmap     返回位图
     */
    public static Bitmap decodeThumbnailWithRadius(String path, int reqHeight, int reqWidth, boolean crop, int cornerRadius, boolean convertRgb565)
    {
        // Requests of 50 or less on either side are rejected, which also ends the half-size retry
        // after running out of memory: a 200x100 request retries at 100x50 and then returns null.
        if (TextUtils.isEmpty(path) || reqHeight <= 50 || reqWidth <= 50)
        {
            return null;
        }
        Bitmap resBmp = null;
        // Keeps the requested width and height, because reqWidth and reqHeight are rewritten below
        // into the scale target while the crop and the retry still need the original values.
        int longSide = reqWidth;
        int shortSide = reqHeight;
        Bitmap srcBmp = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();

        try
        {

            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            double beX = 0,beY = 0;

            SNSLog.d("extractThumbNail: round=" + reqWidth + "x" + reqHeight + ", crop=" + crop);
            beY = opts.outHeight * 1.0 / reqHeight;
            beX = opts.outWidth * 1.0 / reqWidth;

            SNSLog.d("extractThumbNail: extract beX = " + beX
                    + ", beY = " + beY);
            // Crop mode samples by the smaller ratio so the image still covers the requested box,
            // and fit mode by the larger so it fits inside. For a 1000x800 source and a 200x100
            // request, beX is 5 and beY is 8, so the sample is 5 when cropping and 8 otherwise;
            // the cast drops fractions.
            opts.inSampleSize = (int) (crop ? (beY > beX? beX : beY):(beY < beX?beX:beY));

            if(opts.inSampleSize <= 1)
                opts.inSampleSize = 1;

            // Raises the sample size until the pixel count divided by it is within MAX_PIXELS; the
            // 1000x800 example gives 160,000 and stops at once.
            while (opts.outHeight * opts.outWidth / opts.inSampleSize > MAX_PIXELS)
            {
                opts.inSampleSize++;
            }
            // Recomputes one side so the scale keeps the source aspect ratio. Cropping the
            // 1000x800 source for 200x100 sets the height to 200*800/1000 = 160, while fitting it
            // sets the width to 100*1000/800 = 125.
            if(crop)
                if (beY > beX)
                {
                    reqHeight = (int) (longSide * 1.0 * opts.outHeight / opts.outWidth);
                }
                else
                {
                    reqWidth = (int) (shortSide * 1.0 * opts.outWidth / opts.outHeight);
                }
            else
                if (beY < beX)
                {
                    reqHeight = (int) (longSide * 1.0 * opts.outHeight / opts.outWidth);
                }
                else
                {
                    reqWidth = (int) (shortSide * 1.0 * opts.outWidth / opts.outHeight);
                }
            opts.inJustDecodeBounds = false;
            SNSLog.i("bitmap required size="+reqWidth+"x"+reqHeight+", orig="+opts.outWidth+"x"+opts.outHeight+", sample="+opts.inSampleSize);
            srcBmp = BitmapFactory.decodeFile(path, opts);
            //decode bitmap failed
            if (srcBmp == null)
            {
                SNSLog.e("bitmap decode failed");
                return null;
            }

            SNSLog.i("bitmap decoded size="+srcBmp.getWidth()+"x"+srcBmp.getHeight());
            // final scale
            resBmp = Bitmap.createScaledBitmap(srcBmp, reqWidth, reqHeight, true);
            if (resBmp != null)
            {
                if (resBmp != srcBmp)
                {
                    srcBmp.recycle();
                    srcBmp = resBmp;
                }
            }

            if (crop)
            {
                //crop bitmap to the originally requested size
                resBmp = Bitmap.createBitmap(srcBmp, (srcBmp.getWidth() - longSide) >> 1, (srcBmp.getHeight() - shortSide) >> 1, longSide, shortSide);
                if (resBmp == null)
                {
                    return srcBmp;
                }
                else
                {
                    if (resBmp != srcBmp)
                    {
                        srcBmp.recycle();
                    }
                    SNSLog.i("bitmap croped size="+resBmp.getWidth()+"x"+resBmp.getHeight());
                }
            }
            else
            {
                resBmp = srcBmp;
            }

            // The conversion and the rounding here both recycle their input, so resBmp is left as
            // the only live bitmap.
            if (convertRgb565)
            {
                resBmp = toOpaqueRgb565(resBmp);
            }
            if(cornerRadius > 0) {
                resBmp = roundCorners(resBmp,cornerRadius,true);
            }

        }
        catch (OutOfMemoryError e)
        {
            SNSLog.e("decode bitmap failed: " + e.getMessage());
            // release the bitmap currently being worked on, then retry at half size
            Bitmap failedBmp = resBmp != null ? resBmp : srcBmp;
            if (failedBmp != null)
            {
                failedBmp.recycle();
            }
            // Each retry halves both requested sides, and the 50-pixel floor at the top bounds how
            // many retries can happen.
            return decodeThumbnailWithRadius(path, shortSide / 2, longSide / 2, crop,cornerRadius,convertRgb565);
        }
        catch (Throwable e)
        {
            SNSLog.w("SnsUtil extractThumbNail decode bitmap failed: " + e.getMessage());
            return null;
        }

        return resBmp;
    }

    // Paints an anti-aliased rounded rectangle as a mask, then draws the source with SRC_IN so
    // only pixels inside the mask remain and the corners turn transparent. The result is ARGB_8888
    // because those corners need alpha. A caught exception is logged, whatever roundBitmap holds
    // is returned, and the original is not recycled.
    public static Bitmap roundCorners(Bitmap originalBitmap, int cornerRadius, boolean isRecycleOrignalBitmap) {
        Bitmap roundBitmap = null;
        try {
            roundBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
            RectF rectF = new RectF(rect);
            float roundPx = cornerRadius;
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(originalBitmap, rect, rect, paint);
            if (isRecycleOrignalBitmap) {
                recycleBitmap(originalBitmap);
            }
        }catch (Exception e) {
             SNSLog.e(e.toString());
        }

        return roundBitmap;
    }

    public static byte[] toThumbBytes(Bitmap bitmap, boolean recycle, Bitmap.CompressFormat format, int quality)
    {
        if (bitmap == null)
        {
            return null;
        }
        // compressToLimit recycles the bitmap it is given, so when the caller keeps its bitmap an
        // immutable copy is compressed instead.
        if (!recycle)
        {
            bitmap = bitmap.copy(bitmap.getConfig(), false);
        }
        return compressToLimit(bitmap, format, quality, MAX_THUMB_BYTES, new ByteArrayOutputStream());
    }

    /**
     *
     * @param quality compress quality
     * @param maxBytes max bytes of result
     * @return null for failed, otherwise byte array result
     */
    private static byte[] compressToLimit(@NonNull Bitmap bitmap, @NonNull Bitmap.CompressFormat format, int quality, int maxBytes, @NonNull ByteArrayOutputStream out)
    {
        // Lowers the quality by 10 after each try while the output exceeds maxBytes; starting from
        // 90 it tries 90, 80, 70, 60, 50 and 40, then stops once the quality reaches 30.
        int currentQuality = quality;
        int byteSize;
        do
        {
            // The same stream serves every try and every recursive call, so it is emptied before
            // each compression.
            out.reset();
            bitmap.compress(format, currentQuality, out);
            byteSize = out.size();
            SNSLog.d("toThumbBytes: byteSize:" + byteSize + " quality:" + currentQuality + " max:" + maxBytes);
            currentQuality -= 10;
        }
        while (byteSize > maxBytes && currentQuality > 30);

        // When even the lowest quality is too large, both sides shrink to 90% (500x400 becomes
        // 450x360), the larger bitmap is recycled, and compression restarts from the original
        // quality.
        if (byteSize > maxBytes)
        {
            Bitmap CompressedBitmap;
            try
            {
                CompressedBitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 0.9f),
                        (int)(bitmap.getHeight() * 0.9f),true);
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }finally {
                SnsUtil.recycleBitmap(bitmap);
            }
            if (CompressedBitmap != null) {
                return compressToLimit(CompressedBitmap,format,quality,maxBytes,out);
            }
        }
        else
        {
            SnsUtil.recycleBitmap(bitmap);
        }

        return out.toByteArray();
    }

    // An image source is a URI with a non-empty path or, failing that, a bitmap that is present
    // and not recycled.
    public static boolean hasImageSource(ShareImageData shareData)
    {
        if (shareData.uri == null || TextUtils.isEmpty(shareData.uri.getPath()))
        {
            Bitmap bitmap = shareData.bitmap;
            if (bitmap == null || bitmap.isRecycled())
            {
                return false;
            }
        }

        return true;
    }

    // A null or empty list gives false; otherwise the result is true as soon as one entry has a
    // source.
    public static boolean anyHasImageSource(List<ShareImageData> data)
    {
        if (data == null || data.isEmpty())
        {
            return false;
        }
        else
        {
            for (ShareImageData shareData : data)
            {
                if (hasImageSource(shareData))
                {
                    return true;
                }
            }
        }

        return false;
    }

    // Returns true only when this call did the recycling, so a null or already recycled bitmap
    // gives false.
    public static boolean recycleBitmap(Bitmap bitmap)
    {
        if (null != bitmap && !bitmap.isRecycled())
        {
            bitmap.recycle();
            return true;
        }

        return false;
    }

    public static String getStringResource(Context context, String name)
    {
        if (context == null || TextUtils.isEmpty(name))
        {
            return null;
        }

        Resources r = context.getResources();

        try
        {
            // getIdentifier returns 0 for an unknown name, and getString then throws, which lands
            // in the catch below.
            int id = r.getIdentifier(name, "string", getAppPackageName(context));

            return r.getString(id);
        }
        catch (Exception e)
        {
            // For the app name only, falls back to the label that the package manager reports for
            // this application.
            if(APP_NAME_KEY.equals(name))
            {
                try
                {
                    return (String)context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
                }
                catch (Exception e1)
                {
                    return null;
                }
            }

            return null;
        }
    }

    // Returns null when the package manager cannot find this app's own package.
    private static PackageInfo getPackageInfo2(Context context)
    {
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }

        return null;
    }

    // Returns null when the file cannot be opened or decoding runs out of memory. The file is
    // opened twice because the bounds-only decode consumes the first stream.
    public static Bitmap decodeSampledFile(String sourceFilePath, int targetMaxWidth, int targetMaxHeight)
    {
        Bitmap destinationBitmap = null;
        FileInputStream inputStream = null;

        try
        {
            // decode bitmap head
            inputStream = new FileInputStream(sourceFilePath);

            int inSampleSize;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = true;

            Rect rect = new Rect();
            BitmapFactory.decodeStream(inputStream, rect, options);

            // decode bitmap internal
            inSampleSize = calcInSampleSize(options, -1, targetMaxWidth * targetMaxHeight);

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;

            inputStream.close();
            inputStream = new FileInputStream(sourceFilePath);
            destinationBitmap = BitmapFactory.decodeStream(inputStream, rect, options);
        }
        catch (OutOfMemoryError e)
        {
            SNSLog.e(e.getMessage());
        }
        catch (IOException e)
        {
            SNSLog.e(e.getMessage());
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return destinationBitmap;
    }

    // The area estimate is the square root of the pixel ratio, rounded up. The side bound is how
    // many whole times minSideLength fits in the smaller dimension, or 128 when unset. If the side
    // bound is below the area estimate, the area estimate wins. Otherwise an unset side limit
    // returns the area estimate, and both limits unset return 1.
    private static int computeSampleSize(BitmapFactory.Options options,int minSideLength, int maxNumOfPixels)
    {
        double width = options.outWidth;
        double height = options.outHeight;

        int initialSize = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt((width * height) / maxNumOfPixels));

        int lowerBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(width / minSideLength),Math.floor(height / minSideLength));

        if (lowerBound < initialSize)
        {
            return initialSize;
        }

        if (maxNumOfPixels == -1 && minSideLength == -1)
        {
            return 1;
        }
        else if (minSideLength == -1)
        {
            return initialSize;
        }
        else
        {
            return lowerBound;
        }
    }

    /**
     * if < 1, scale down <br>
     * if > 1. scale up
     */
    public static Bitmap scaleBitmap(Bitmap src, float maxWidth, float maxHeight, boolean leastIntactScale, boolean recycleOld) {
        // Invalid input gives null and is not recycled.
        if (!isBitmapValid(src)) {
            return null;
        }
        Bitmap result = null;
        float srcWidth = src.getWidth();
        float srcHeight = src.getHeight();
        boolean leastPixels = !leastIntactScale;
        try {
            // The flag is inverted: leastIntactScale false asks computeScale for a scale that
            // covers the box, and true for one that fits inside it.
            float scale = computeScale(maxWidth, maxHeight, srcWidth, srcHeight, leastPixels);
            if (scale ==  1f) {
                // A scale of exactly 1 still makes a mutable ARGB_8888 copy, so in that case
                // recycling the source below leaves the result intact.
                result = src.copy(Bitmap.Config.ARGB_8888, true);
            } else {
               result = Bitmap.createScaledBitmap(src, (int)Math.ceil(srcWidth * scale), (int)Math.ceil(srcHeight * scale), true);
            }
        } catch (OutOfMemoryError e) {
            SNSLog.e(e.getMessage());
        }
        // The source is recycled when asked, even if scaling ran out of memory and the result is
        // null.
        if (recycleOld) {
            recycleBitmap(src);
        }
        return result;
    }

    public static Uri getShareUri(Context context, Intent shareIntent, File shareFile) {
        Uri imageUri = null;
        // From Android N a file URI cannot be passed to another app, so a FileProvider content URI
        // is used and read permission is granted on the intent; older versions share the file URI
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (null != shareIntent) {
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            imageUri = FileProvider.getUriForFile(context, SnsUtil.getFileProviderAuthority(context), shareFile);
            if (null != shareIntent) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
        } else {
            imageUri = Uri.fromFile(shareFile);
            if (null != shareIntent) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
        }
        return imageUri;
    }

    // With min true the scale covers the box; otherwise it fits within it. For 400x200 into
    // 100x100 the wider-than-box test holds, so min gives 100/200 = 0.5 (200x100) and otherwise
    // 100/400 = 0.25 (100x50).
    private static float computeScale(float maxWidth, float maxHeight, float width, float height, boolean min) {
        float scale = 1;
        if (min) {
            if (width * maxHeight > height * maxWidth) {
                scale = maxHeight / height;
            } else {
                scale = maxWidth / width;
            }
        } else {
            if (width * maxHeight > height * maxWidth) {
                scale = maxWidth / width;
            } else {
                scale = maxHeight / height;
            }
        }

        return scale;
    }
}
