package responses;

public class ActivateResponse {
}
