/*
 * Fetches one image from a URL at a requested width and height on a worker thread and passes the
 * bitmap to a BitmapListener on the UI thread. The listener is always called, with whatever
 * StaticUtils.loadImageFromUrl returned, including when loading fails.
 */
package com.pelteno.insider.experiments;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.pelteno.insider.StaticUtils;

public class BitmapLoader extends AsyncTask<Void, Void, Bitmap> {

    private String mImageUrl;
    private BitmapListener mBitmapListener;
    private int mWidth;
    private int mHeight;

    public BitmapLoader(String imageUrl, int width, int height, BitmapListener bitmapLoader) {
        mImageUrl = imageUrl;
        mWidth = width;
        mHeight = height;
        mBitmapListener = bitmapLoader;
    }


    /**
     * Callback invoked from onPostExecute, so it runs on the UI thread.
     */
    interface BitmapListener {
        void bitmapLoaded(Bitmap bitmap);
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        return StaticUtils.loadImageFromUrl(mImageUrl, mWidth, mHeight);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        mBitmapListener.bitmapLoaded(bitmap);
    }
}
