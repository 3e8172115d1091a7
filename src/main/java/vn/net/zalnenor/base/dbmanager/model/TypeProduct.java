/*
 * Registers a TypeProduct table with ActiveAndroid, declaring no columns beyond those Model
 * supplies.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "TypeProduct")
public class TypeProduct extends Model implements Serializable {

}
