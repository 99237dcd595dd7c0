// Stand-in for NewbieGuide (com.app.hubert.guide): controls a shown guide; nothing is shown, so remove() has nothing to do.
package com.app.hubert.guide.core;

public class Controller {
    public void remove() {
    }
}
