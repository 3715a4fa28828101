package app.net.response;

/**
 * 此类无任何业务逻辑
 */
public class EmptyResponse2 extends BaseResponse {
}
