// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.entity.User:
// the person on the scale, as the SDK needs it for the body-fat figures. Sex 1 male, 2 female.
package aicare.net.cn.iweightlibrary.entity;

public class User {
    private int id;
    private int sex;
    private int age;
    private int height;
    private int weight;
    private int adc;

    public User(int id, int sex, int age, int height, int weight, int adc) {
        this.id = id;
        this.sex = sex;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.adc = adc;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /** cm */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
