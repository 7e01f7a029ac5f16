/*
 * Three run states: running, paused and stopped, the same constants as RunMode.
 */
package ad.splash;

enum RunState {
	RUNNING, PAUSE, STOP
}
