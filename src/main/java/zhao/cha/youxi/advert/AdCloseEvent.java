/*
 * Empty marker posted on EventBus when a full-screen ad closes, fails to load, or is skipped.
 */
package zhao.cha.youxi.advert;

public class AdCloseEvent {}
