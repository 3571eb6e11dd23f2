package app.vpn.core.ui.gallery;

import f.q.n;

/** GalleryFragment's view model: the text that it shows. */
public class GalleryViewModel {
    public final n text = new n();

    public GalleryViewModel() {
        text.j("This is gallery fragment");
    }
}
