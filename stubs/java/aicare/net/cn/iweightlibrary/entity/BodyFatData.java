// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.entity.BodyFatData:
// one measurement's body figures. The vendor's algorithm is not available; the stand-in works them out
// from weight, height, age, sex and impedance with plain published formulas (see the constructor).
package aicare.net.cn.iweightlibrary.entity;

public class BodyFatData {
    /** 0.1 kg (653 = 65.3 kg) */
    double weight;
    double bmi;
    /** body fat, % */
    double bfr;
    /** subcutaneous fat, % */
    double sfr;
    /** visceral fat index */
    int uvi;
    /** muscle, % */
    double rom;
    /** basal metabolism, kcal */
    int bmr;
    /** bone mass, kg */
    double bm;
    /** body water, % */
    double vwc;
    int bodyAge;
    /** protein, % */
    double pp;
    int sex;
    int age;
    int height;
    int adc;
    DecimalInfo decimalInfo;

    /**
     * weight in 0.1 kg, sex 1 male / 2 female, height in cm, adc = impedance in ohms. Without an impedance
     * (adc 0) a scale measures only weight, so only the BMI is filled in.
     */
    public BodyFatData(double weight, int sex, int age, int height, int adc, DecimalInfo decimalInfo) {
        this.weight = weight;
        this.sex = sex;
        this.age = age;
        this.height = height;
        this.adc = adc;
        this.decimalInfo = decimalInfo;
        double kg = weight / 10d;
        double m = height / 100d;
        if (m <= 0 || kg <= 0) {
            return;
        }
        bmi = kg / (m * m);
        if (adc <= 0) {
            return;
        }
        // Fat-free mass from impedance (Lukaski 1986): 0.485 * H(cm)^2 / R + 0.338 * W + 5.32
        double ffm = Math.min(kg, 0.485 * height * height / adc + 0.338 * kg + 5.32);
        bfr = (kg - ffm) / kg * 100;
        // bone about 5 % and water about 73 % of the fat-free mass; muscle is the fat-free mass less
        // bone, protein what is left of it after water and bone
        bm = 0.05 * ffm;
        vwc = 0.73 * ffm / kg * 100;
        rom = (ffm - bm) / kg * 100;
        pp = (ffm - 0.73 * ffm - bm) / kg * 100;
        // about four fifths of body fat lies under the skin
        sfr = 0.8 * bfr;
        // Katch-McArdle
        bmr = (int) Math.round(370 + 21.6 * ffm);
        // body age and visceral index move with the distance from a typical body-fat rate (15 % men, 25 % women)
        double overFat = bfr - (sex == 1 ? 15 : 25);
        bodyAge = Math.max(1, (int) Math.round(age + overFat / 2));
        uvi = Math.max(1, Math.min(30, (int) Math.round(overFat / 2) + 5));
    }

    public double getWeight() {
        return weight;
    }

    public double getBmi() {
        return bmi;
    }

    public double getBfr() {
        return bfr;
    }

    public double getSfr() {
        return sfr;
    }

    public int getUvi() {
        return uvi;
    }

    public double getRom() {
        return rom;
    }

    public int getBmr() {
        return bmr;
    }

    public double getBm() {
        return bm;
    }

    public double getVwc() {
        return vwc;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public double getPp() {
        return pp;
    }

    public int getSex() {
        return sex;
    }

    public int getHeight() {
        return height;
    }

    public int getAdc() {
        return adc;
    }

    public DecimalInfo getDecimalInfo() {
        return decimalInfo;
    }

    @Override
    public String toString() {
        return "BodyFatData{weight=" + weight + ", bmi=" + bmi + ", bfr=" + bfr + ", sfr=" + sfr + ", uvi=" + uvi
                + ", rom=" + rom + ", bmr=" + bmr + ", bm=" + bm + ", vwc=" + vwc + ", bodyAge=" + bodyAge + ", pp=" + pp
                + ", sex=" + sex + ", age=" + age + ", height=" + height + ", adc=" + adc + '}';
    }
}
