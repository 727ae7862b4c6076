/*
 * Told by Inapp's content screen when the in-app view is ready to be added to the window
 * (loadContent) and when it may be shown (invalidate).
 */
package com.pelteno.insider.inapps;

import android.view.View;

interface ContentLoadedListener {
    void loadContent(View view);

    void invalidate();
}
