// Stand-in for vivo's ad SDK, an ad service that no registry serves: the view of a native express ad.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends TextView {
    private MediaListener mediaListener;

    public VivoNativeExpressView(Context context) {
        super(context);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
