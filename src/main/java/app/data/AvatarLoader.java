package app.data;

import app.core.Callback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import supportdev.argame.component.Image;

/**
 * Fetches a player's picture over HTTP and puts it into an image once it has arrived.
 */
public final class AvatarLoader {

    /**
     * The image keeps its picture when the download fails. The callback, if any, runs once the
     * new picture is shown.
     */
    public void load(final Callback callback, String url, final Image image, final String username) {
        Net.HttpRequest request = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url).build();
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse response) {
                final byte[] bytes = response.getResult();
                Gdx.app.postRunnable(() -> {
                    try {
                        Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
                        image.setDrawable(new TextureRegionDrawable(new Texture(pixmap)));
                        pixmap.dispose();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    } catch (RuntimeException e) {
                        Gdx.app.error("AvatarLoader", "no picture for " + username, e);
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.error("AvatarLoader", "no picture for " + username, t);
            }

            @Override
            public void cancelled() {
            }
        });
    }
}
