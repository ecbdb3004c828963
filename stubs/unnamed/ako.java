// Stand-in for the app's image loader, which is not part of this source: hands on to Picasso.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ako {
    private final Context context;
    private String url;

    private ako(Context context) {
        this.context = context;
    }

    public static ako a(Context context) {
        return new ako(context);
    }

    public ako a(String url) {
        this.url = url;
        return this;
    }

    public void a(ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }
}
