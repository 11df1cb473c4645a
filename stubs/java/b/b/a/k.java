package b.b.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for the app's shrunk copy of Glide's request builder: hands on to the real
 * RequestBuilder.
 */
public class k<T> {
    RequestBuilder<T> request;

    k(RequestBuilder<T> request) {
        this.request = request;
    }

    // load
    public k<T> a(String url) {
        request = request.load(url);
        return this;
    }

    // transition
    public k<T> a(TransitionOptions<?, ? super T> transition) {
        request = request.transition(transition);
        return this;
    }

    // apply
    public k<T> a(RequestOptions options) {
        request = request.apply(options);
        return this;
    }

    // into
    public void a(ImageView view) {
        request.into(view);
    }
}
