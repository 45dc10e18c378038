// Small working replacement (stubs/, see README) for the flip view library, which no registry
// serves: how a flip past the first or last page looks.
package se.emilsjolander.flipview;

public enum OverFlipMode {
    RUBBER_BAND
}
