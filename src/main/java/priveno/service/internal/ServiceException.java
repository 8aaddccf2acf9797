/*
 * Unchecked service error whose errorCode this constructor sets to -2.
 */
package priveno.service.internal;

public final class ServiceException extends RuntimeException
{
    public int errorCode;

    public ServiceException(String message){
        super(message);
        this.errorCode = -2;
    }
}
