package unnamed;

import android.content.Context;

import com.brivatia.smokenameart.ListFrame;

/**
 * Grid adapter of ListFrame: as rv, three cells to the screen width.
 */
public class ru extends rv {

    public ru(Context context, String[] images) {
        super(context, images);
    }

    @Override
    protected int cellSize() {
        return ListFrame.screenWidth / 3;
    }
}
