// Stand-in for the PremiumHelper SDK's ad-network enum under the R8 name the ad manager imports (ef.AdSettings.AdNetwork); the same enum as config.AdsConfig.AdProvider.
package ef.AdSettings;

typealias AdNetwork = config.AdsConfig.AdProvider
