/*
 * Feeds a list of PictureData into rows of the browse_item layout, each row a BrowseItemView.
 * getView reuses or inflates the row, decodes the item's image bytes through decodeImage, and
 * hands the bitmap and texts to the view's populate. decodeImage reads the image bounds first,
 * then picks a sample size through calculateSampleSize and computeInSampleSize, so the decoded
 * bitmap stays near 128*128 pixels.
 */
package com.elmero.formaldehyde.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.model.PictureData;

import java.util.List;

public class BrowseItemAdapter extends BaseAdapter {
	
	private Context context;
	private List<PictureData> items;
	
	public BrowseItemAdapter(Context context, List<PictureData> items) {
		this.context = context;
		this.items   = items;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never asked for a position in it.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// The cast below requires the root of the browse_item layout to be a BrowseItemView,
		// because both new and recycled rows are used as one.
		if(convertView == null) {
	        view = View.inflate(context, R.layout.browse_item, null);
		} else {
			view = convertView;
		}
			
		PictureData item = items.get(position);
		Bitmap bmp = decodeImage(item.pic);
		
		item.address = "广东 深圳";
		((BrowseItemView)view).populate(bmp, item.address, "2014/03/02", 40);			
		return view;
	}

    /**
     * Returns null for null input. Decoding runs twice: the first pass only fills outWidth and
     * outHeight, and the second decodes at the chosen sample size in RGB_565, two bytes per pixel.
     */
    public static Bitmap decodeImage(byte[] data) {
        Bitmap bmp = null;
        
		if(null == data) {  
	       return null;  
	    }
	
	    BitmapFactory.Options opts = new BitmapFactory.Options();
	    opts.inJustDecodeBounds = true;
	    BitmapFactory.decodeByteArray(data, 0, data.length, opts);
	    // -1 turns off the side-length limit, so only the pixel cap applies. Example: a 1024x768
	    // image needs ceil(sqrt(786432/16384)) = 7, which is rounded up to 8 and gives a 128x96
	    // bitmap.
	    opts.inSampleSize = calculateSampleSize(opts, -1, 128*128);
	    opts.inJustDecodeBounds = false;
	    opts.inPreferredConfig = Bitmap.Config.RGB_565;
	    
	    //Create a bitmap that can be purged on demand. 
	    opts.inPurgeable = true;
	    opts.inInputShareable = true;
	    
	    bmp = BitmapFactory.decodeByteArray(data, 0, data.length, opts);

        return bmp;
    }
    
    public static int calculateSampleSize(BitmapFactory.Options opts, int minSideLength, int maxNumOfPixels) {

	    int initialSize = computeInSampleSize(opts, minSideLength, maxNumOfPixels);

	    int roundedSize;
	    // Small factors become the next power of two (3 becomes 4, 7 becomes 8); larger ones round
	    // up to a multiple of 8, so 28 becomes 32.
	    if (initialSize <= 8) {
	        roundedSize = 1;
	        while (roundedSize < initialSize) {
	            roundedSize <<= 1;
	        }
	    } else {
	        roundedSize = (initialSize + 7) / 8 * 8;
	    }

	    return roundedSize;

    }

    private static int computeInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double _w = options.outWidth;
        double _h = options.outHeight;
        
        // lower_bound is the smallest factor that brings the pixel count under the cap;
        // upper_bound is the largest factor that keeps both sides at least minSideLength, or 128
        // when that limit is off. Example: 4000x3000 with a 16384 cap gives ceil(sqrt(732.4)) =
        // 28.
        int lower_bound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(_w * _h / maxNumOfPixels));
	    int upper_bound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(_w / minSideLength),
	                         Math.floor(_h / minSideLength));

		// When the two limits conflict, the pixel cap wins.
		if (upper_bound < lower_bound) {
		    return lower_bound;
		}
			
	    if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
		    return 1;
		} else if (minSideLength == -1) {
		    return lower_bound;
		}else {
		    return upper_bound;
		}
    }
}
