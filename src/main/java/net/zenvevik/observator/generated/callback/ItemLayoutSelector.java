package net.zenvevik.observator.generated.callback;

/**
 * Item layout selector that a binding builds for a lambda in its layout. The source id tells the
 * binding which lambda of the layout is asked for a row layout.
 */
public final class ItemLayoutSelector implements net.zenvevik.autobind.adapters.ItemLayoutSelector {
    final Listener mListener;
    final int mSourceId;

    public ItemLayoutSelector(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public int getItemLayout(java.lang.Object callbackArg_0) {
        return mListener._internalCallbackGetItemLayout(mSourceId , callbackArg_0);
    }

    public interface Listener {
        int _internalCallbackGetItemLayout(int sourceId , java.lang.Object callbackArg_0);
    }
}
