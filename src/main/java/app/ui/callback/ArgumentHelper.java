/*
 * Puts the URL list into the intent under the given key, then returns the position of the search
 * item's URL in listPhotos, or -1 if it is absent.
 */
package app.ui.callback;

import android.content.Intent;

import app.feed.content.ModelDataSearchItem;

import java.util.ArrayList;

public final class ArgumentHelper {

    public static int putListExtraAndFindIndex(Intent intent, String key, ArrayList urls, ModelDataSearchItem searchItem, ArrayList listPhotos) {
        intent.putStringArrayListExtra(key, urls);
        return listPhotos.indexOf(searchItem.getUrl());
    }

}
