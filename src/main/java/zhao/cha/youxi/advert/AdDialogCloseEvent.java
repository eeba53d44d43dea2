/*
 * Empty marker posted when showVideoAd skips the interstitial; receivers use it to clear
 * adDialogOpen.
 */
package zhao.cha.youxi.advert;

public class AdDialogCloseEvent {}
