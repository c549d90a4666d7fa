// Stand-in for the vendor filter SDK's particle renderer (renamed members): b sets the effect's alpha.
package com.renvozo.render;

import com.renvozo.core.MTFilterGLRender;

public class b_2 extends MTFilterGLRender {

    public void b(float alpha) {
        this.alpha = alpha;
    }
}
