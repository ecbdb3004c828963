/*
 * Fills a grid with square ImageView cells, each showing the PNG decoded from the app's assets
 * under the name at its position. getView reuses a recycled cell, sizes it through cellSize and
 * loads it through showAsset, which other screens also call to put one asset into a single view.
 * Cell size comes from the screen width kept in ListBubble, so a subclass changes only cellSize to
 * get a different column count.
 */
package com.brivatia.smokenameart;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Grid adapter of ListBubble: one square cell a named asset image, four to the screen width.
 */
public class AssetImageAdapter extends BaseAdapter {
    private final Context context;
    private final String[] images;

    public AssetImageAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
    }

    /** Shows the asset image of the given name in the view; a missing one leaves it empty. */
    public static void showAsset(Context context, String name, ImageView imageView) {
        // try-with-resources closes the asset stream whether decoding succeeds or the open fails.
        try (InputStream in = context.getAssets().open(name)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            imageView.setImageDrawable(null);
        }
    }

    protected int cellSize() {
        return ListBubble.screenWidth / 4;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int i) {
        return images[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only its size, scale and image are set again for the
        // new position.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize(), cellSize()));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        showAsset(context, images[i], imageView);
        return imageView;
    }
}
