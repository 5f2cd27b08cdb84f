/*
 * Precomputes size samples of sine or cosine over a quarter period, at angles i·π/(2·size). For
 * size 4 these are 0, π/8, π/4 and 3π/8, stopping short of π/2.
 */
package dsp.window;

public class SinCosTable {

    public double[] table = null;

    public SinCosTable(int size, boolean sine) {
        table = new double[size];
        if (sine) {
            fillSine();
        }
        else {
            fillCosine();
        }
    }

    private void fillSine() {
        double a = Math.PI / (2 * table.length);

        for (int i = 0; i < table.length; i++) {
            table[i] = Math.sin(i * a);
        }
    }

    private void fillCosine() {
        double a = Math.PI / (2 * table.length);

        for (int i = 0; i < table.length; i++) {
            table[i] = Math.cos(i * a);
        }
    }

    public double[] getTable() {
        return table;
    }

}
