// Stand-in for the aicare body-fat SDK's cn.net.aicare.MoreFatData: figures derived from a measurement. The
// vendor's algorithm is not available; these are plain formulas from the inputs (standard weight = BMI 22).
package cn.net.aicare;

public class MoreFatData {

    public enum FatLevel {
        THIN, UNDER, NORMAL, OVER, FAT
    }

    private double standardWeight;
    private double controlWeight;
    private double fat;
    private double removeFatWeight;
    private double muscleMass;
    private double protein;
    private FatLevel fatLevel;

    public MoreFatData() {
    }

    /** sex 1 male / 2 female, height in cm, weight in kg, bfr/rom/pp in %. */
    public MoreFatData(int sex, int height, double weight, double bfr, double rom, double pp) {
        double m = height / 100d;
        standardWeight = 22 * m * m;
        // what to gain (positive) or lose (negative) to reach the standard weight
        controlWeight = standardWeight - weight;
        fat = weight * bfr / 100;
        removeFatWeight = weight - fat;
        muscleMass = weight * rom / 100;
        protein = weight * pp / 100;
        double ratio = standardWeight > 0 ? weight / standardWeight : 1;
        fatLevel = ratio < 0.8 ? FatLevel.THIN : ratio < 0.9 ? FatLevel.UNDER
                : ratio <= 1.1 ? FatLevel.NORMAL : ratio <= 1.2 ? FatLevel.OVER : FatLevel.FAT;
    }

    public double getStandardWeight() {
        return standardWeight;
    }

    public double getControlWeight() {
        return controlWeight;
    }

    public double getFat() {
        return fat;
    }

    public double getRemoveFatWeight() {
        return removeFatWeight;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public double getProtein() {
        return protein;
    }

    public FatLevel getFatLevel() {
        return fatLevel;
    }
}
