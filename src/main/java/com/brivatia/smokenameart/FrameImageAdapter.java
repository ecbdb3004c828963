/*
 * Same asset grid, but each cell is a third of ListFrame's screen width; a 1080-px width gives
 * 360-px cells.
 */
package com.brivatia.smokenameart;

import android.content.Context;

/**
 * Grid adapter of ListFrame: as AssetImageAdapter, three cells to the screen width.
 */
public class FrameImageAdapter extends AssetImageAdapter {

    public FrameImageAdapter(Context context, String[] images) {
        super(context, images);
    }

    @Override
    protected int cellSize() {
        return ListFrame.screenWidth / 3;
    }
}
