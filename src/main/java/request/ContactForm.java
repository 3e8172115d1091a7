/*
 * Plain data: a sender's name, phone, email and message content.
 */
package request;

public class ContactForm {
    public String name;
    public String phone;
    public String email;
    public String content;
}
