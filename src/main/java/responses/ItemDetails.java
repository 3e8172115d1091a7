package responses;

public class ItemDetails {
}
