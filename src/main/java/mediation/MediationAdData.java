package mediation;

/**
 * What every mediated ad's data shares; MediationNativeAdData adds the native ad's members.
 */
public interface MediationAdData {
}
