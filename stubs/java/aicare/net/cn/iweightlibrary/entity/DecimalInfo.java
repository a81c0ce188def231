// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.entity.DecimalInfo:
// how many decimals the raw weight carries and how many each unit shows.
package aicare.net.cn.iweightlibrary.entity;

public class DecimalInfo {
    private int sourceDecimal;
    private int kgDecimal;
    private int lbDecimal;
    private int stDecimal;
    private int kgGraduation;
    private int lbGraduation;

    public DecimalInfo(int sourceDecimal, int kgDecimal, int lbDecimal, int stDecimal, int kgGraduation, int lbGraduation) {
        this.sourceDecimal = sourceDecimal;
        this.kgDecimal = kgDecimal;
        this.lbDecimal = lbDecimal;
        this.stDecimal = stDecimal;
        this.kgGraduation = kgGraduation;
        this.lbGraduation = lbGraduation;
    }

    public int getSourceDecimal() {
        return sourceDecimal;
    }

    public int getKgDecimal() {
        return kgDecimal;
    }

    @Override
    public String toString() {
        return "DecimalInfo{sourceDecimal=" + sourceDecimal + ", kgDecimal=" + kgDecimal + ", lbDecimal=" + lbDecimal
                + ", stDecimal=" + stDecimal + ", kgGraduation=" + kgGraduation + ", lbGraduation=" + lbGraduation + '}';
    }
}
