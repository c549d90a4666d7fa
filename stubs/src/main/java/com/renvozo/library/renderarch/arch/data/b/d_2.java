// Stand-in for the render SDK's renamed (shrunk) captured-picture data (no camera device runs here).
package com.renvozo.library.renderarch.arch.data.b;

public class d_2 {
}
