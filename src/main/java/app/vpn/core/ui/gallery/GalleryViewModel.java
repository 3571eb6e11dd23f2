/*
 * Sets a fixed text when constructed; HomeScreensTest expects the gallery view to show exactly
 * this string.
 */
package app.vpn.core.ui.gallery;

import androidx.lifecycle.MutableLiveData;

/** GalleryFragment's view model: the text that it shows. */
public class GalleryViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();

    public GalleryViewModel() {
        text.setValue("This is gallery fragment");
    }
}
