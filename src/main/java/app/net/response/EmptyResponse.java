package app.net.response;

/**
 * 这是一种不用处理返回的Json的Response
 */
public class EmptyResponse extends BaseResponse {

}
