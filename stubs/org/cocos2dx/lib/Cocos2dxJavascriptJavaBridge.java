// Stand-in for the Cocos engine's JS bridge: no registry serves the engine. It prints each script
// it is given on standard output, where the game's JS engine would run it.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Always returns 0, since nothing is run here; in Cocos this method is native and passes the
     * string to the JS engine.
     */
    public static int evalString(String value) {
        System.out.println(value);
        return 0;
    }
}
