package com.my.androidlib.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import java.io.File;

public class ImageUtil {
	
	/**
	 * Expects options filled by a bounds-only decode. Doubles while both half dimensions stay
	 * above the request, so the decoded image stays at least the requested size. Example:
	 * 4000x3000 with a 500x375 request gives 4, which decodes to 1000x750.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int requireWidth, int requireHeight) {
		int imageHeight = options.outHeight;
		int imageWidth = options.outWidth;
		int inSampleSize = 1;
		if (imageHeight > requireHeight || imageWidth > requireWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int halfHeight = imageHeight / 2;
			final int halfWidth = imageWidth / 2;
			while ((halfHeight / inSampleSize) > requireHeight
					&& (halfWidth / inSampleSize) > requireWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Compute the sample size as a function of minSideLength
	 * and maxNumOfPixels.
	 * minSideLength is used to specify that minimal width or height of a
	 * bitmap.
	 * maxNumOfPixels is used to specify the maximal size in pixels that is
	 * tolerable in terms of memory usage.
	 * 
	 * The function returns a sample size based on the constraints.
	 * Both size and minSideLength can be passed in as -1
	 * which indicates no care of the corresponding constraint.
	 * The functions prefers returning a sample size that
	 * generates a smaller bitmap, unless minSideLength = -1.
	 * 
	 * Also, the function rounds up the sample size to a power of 2 or multiple
	 * of 8 because BitmapFactory only honors sample size this way.
	 * For example, BitmapFactory downsamples an image by 2 even though the
	 * request is 3. So we round up the sample size to avoid OOM.
	 */
	private static int computeInitialSampleSize(BitmapFactory.Options options,
	        int minSideLength, int maxNumOfPixels) {
		// lowerBound is the smallest factor that keeps the pixel count within maxNumOfPixels.
		// upperBound is the largest factor that keeps the shorter side at least minSideLength.
		// Example: 4000x3000 with min 600 and max 480000 gives lower ceil(sqrt(25)) = 5 and upper
		// min(6, 5) = 5.
		double w = options.outWidth;
		double h = options.outHeight;

		int lowerBound = (maxNumOfPixels == -1) ? 1 :
		        (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));

	    // With no side limit, the factor is capped at 128.
	    int upperBound = (minSideLength == -1) ? 128 :
		        (int) Math.min(Math.floor(w / minSideLength),
	                Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	private static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {

		int initialSize = computeInitialSampleSize(options, minSideLength,
				maxNumOfPixels);

		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			// Values of 8 or less round up to a power of two, such as 3 to 4 or 5 to 8. Larger
			// values round up to a multiple of 8, such as 9 to 16 or 17 to 24.
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}
    
    public static Bitmap getBitmapFromFile(String path, int maxWdith, int maxHeight) {
    	File dstFile = new File(path);
        if(!dstFile.exists()) {
        	return null;
        }
        
        // A non-positive limit on either side means a full-size decode. Running out of memory
        // yields null.
        if(maxWdith <= 0 || maxHeight <= 0) {
        	try{
        		return BitmapFactory.decodeFile(dstFile.getPath());
        	}catch(java.lang.OutOfMemoryError e){
        		e.printStackTrace();
        		return null;
        	}
        }
        
    	BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(dstFile.getPath(), options);
        // Images already within both limits keep the default sample size of 1.
        if(options.outWidth <= maxWdith && options.outHeight <= maxHeight) {
        	options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        } else {
        	// Example: an 800x600 limit on a 4000x3000 image gives lower 5 and upper 5, rounded to
        	// 8, which decodes to 500x375.
        	options.inSampleSize = computeSampleSize(options ,Math.min(maxWdith, maxHeight), maxWdith * maxHeight);
        	options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        }
        try{
        	return BitmapFactory.decodeFile(dstFile.getPath(), options);
        }catch(java.lang.OutOfMemoryError e){
        	e.printStackTrace();
        	return null;
        }
    }
	
	//加载缩略图
	public static Bitmap loadBitmap(String path,int reqWidth,int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		//设置inJustDecodeBounds为true 后，decodeFile并不分配空间，但可计算出原始图片的长度和宽度，
		//即options.outWidth和options.outHeight
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path,options);
		//计算inSampleSize，该参数决定返回一个小图片给我们的值
		options.inSampleSize = calculateInSampleSize(options,reqWidth,reqHeight);
		//重新设置inJustDecodeBounds为false,然后decodeFile就会把图片返回
		options.inJustDecodeBounds = false;
		// Returns null if the file cannot be decoded. Memory errors are not caught here.
		return BitmapFactory.decodeFile(path, options);
	}
	
	public static void setBackground(Drawable d,View v) {
		// View.setBackground exists only from Jelly Bean on; earlier versions use the older call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			v.setBackground(d);
		} else {
			v.setBackgroundDrawable(d);
		}
	}
}
