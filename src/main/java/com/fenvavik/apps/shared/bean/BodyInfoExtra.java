/*
 * A Serializable record with no behaviour, so it can travel whole in an Intent extra or Bundle.
 * Most measured figures come as a number followed by Colour and Desc strings that share its
 * prefix, so one figure is shown from three fields.
 */
package com.fenvavik.apps.shared.bean;

import java.io.Serializable;

/**
 * One weighing with its body figures (value, colour and description per figure) and the member's
 * height, age and sex (sex 1 male, 0 female).
 */
public class BodyInfoExtra implements Serializable {
    public int age;
    public int height;
    public int sex;
    public String month;
    public String createDate;
    public String comment;
    public int fatLevel;
    /**
     * score and weight have no Colour or Desc fields, unlike the figures that follow.
     */
    public double score;
    public double weight;
    public double bmi;
    public String bmiColour;
    public String bmiDesc;
    public double bfr;
    public String bfrColour;
    public String bfrDesc;
    public double rom;
    public String romColour;
    public String romDesc;
    public double vwc;
    public String vwcColour;
    public String vwcDesc;
    public double bm;
    public String bmColour;
    public String bmDesc;
    public double bmr;
    public String bmrColour;
    public String bmrDesc;
    public double pp;
    public String ppColour;
    public String ppDesc;
    public double physicalAge;
    public String physicalAgeColour;
    public String physicalAgeDesc;
    public double uvi;
    public String uviColour;
    public String uviDesc;
    public double sfr;
    public String sfrColour;
    public String sfrDesc;
    /**
     * standardWeight, weightControl and weightWithoutFat are plain numbers with no Colour or Desc
     * pair.
     */
    public double standardWeight;
    public double weightControl;
    /**
     * fatMass, muscleMass and proteinMass go back to the value, Colour and Desc triple.
     */
    public double fatMass;
    public String fatMassColour;
    public String fatMassDesc;
    public double weightWithoutFat;
    public double muscleMass;
    public String muscleMassColour;
    public String muscleMassDesc;
    public double proteinMass;
    public String proteinMassColour;
    public String proteinMassDesc;
}
