/*
 * Plain holder of a bank name, an account number and an account name.
 */
package models;

public class BankAccount {
    public String bank_name;
    public String account_number;
    public String account_name;
}
