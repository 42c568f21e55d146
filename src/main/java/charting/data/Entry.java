package charting.data;

import java.util.List;

/**
 * One value of a chart, with the x labels of its data set (the label of a point is the one at its
 * index).
 */
public class Entry {

    private final float val;
    private final List<String> xVals;

    public Entry(float val, List<String> xVals) {
        this.val = val;
        this.xVals = xVals;
    }

    public float getVal() {
        return val;
    }

    public List<String> getXVals() {
        return xVals;
    }
}
