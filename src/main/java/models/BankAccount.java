package models;

public class BankAccount {
}
