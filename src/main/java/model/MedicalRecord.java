/*
 * Plain data for one visit with public fields. id is an Integer, so it can be null, and being
 * Serializable lets a record pass through Java serialization.
 */
package model;

import java.io.Serializable;
import java.util.Date;

/**
 * One prenatal visit, a row of the Room table Medical (see MedicalDaoImpl for the columns).
 */
public class MedicalRecord implements Serializable {
    public Integer id;
    public Date time;
    /** Photo file names under filesDir/medical, joined with ";". */
    public String images;
    public String babyOld;
    public String symptoms;
    public String test;
    public String inference;
    public String hospitalName;
}
