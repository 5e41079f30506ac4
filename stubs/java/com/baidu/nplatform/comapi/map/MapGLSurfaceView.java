// Stand-in for the Baidu navigation SDK (not the real SDK): the navigation map surface. The app
// only declares a field of this type and never creates one, so it has no members here.
package com.baidu.nplatform.comapi.map;

public class MapGLSurfaceView {
}
