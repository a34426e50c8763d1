/*
 * Unchecked exception that carries no message or cause of its own.
 */
package cn.sylenix.router.exception;

public class InvalidValueTypeException extends RuntimeException {
}
