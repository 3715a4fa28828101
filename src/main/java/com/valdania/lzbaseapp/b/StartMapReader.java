/*
 * Loads start_map.xml from the app's assets as text, parses it with DOM and stores the result in
 * SerialIdUtil.cachedPages. The result maps each activity element's first attribute value to a
 * list of attribute maps, one per child element. readStartMapXml runs first, and its result, which
 * is null when reading fails, is passed to parseActivityXml.
 */
package com.valdania.lzbaseapp.b;

import android.content.Context;
import android.content.res.AssetManager;

import com.valdania.utilities.util.SerialIdUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 整体思路：
 * 1.先利用输入流读取xml的字符串数据
 * 2.解析xml字符串
 * 3.解析结果用Map<String,ArrayList<Map<String,String>>>结构保存数据
 * 4.将map保存到SerialIdUtil中
 */

public class StartMapReader {
    //1.读取xml字符串
    public static String readStartMapXml(Context context){
        //定义一个StringBuffer容器读取xml数据
        StringBuffer sb = new StringBuffer();
        //得到AssetManager
        AssetManager assetManager = context.getAssets();
        try {
            //open方法打开assets包下的制定文件
            InputStream in = assetManager.open("start_map.xml");
            // The buffer is sized by the stream's available() estimate; each read is decoded as
            // UTF-8 and appended until the end of the stream.
            byte[]  buffer = new byte[in.available()];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                String str = new String(buffer,0,len,"utf-8");
                sb.append(str);
            }
            in.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    //2.解析xml字符串
    public static void parseActivityXml(String s){
        //定义一个Map<String,ArrayList<Map<String,String>>>数据结果
        Map<String,ArrayList<Map<String,String>>> activityIdTable =
                new HashMap<String,ArrayList<Map<String, String>>>();
        //创建DocumentBuilderFactory对象
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        //禁止DOCTYPE声明，防止外部实体注入；解析器不支持时忽略
        try {
            // Support for this feature depends on the parser in use; when the parser rejects it,
            // parsing continues with its default settings.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        try {
            //创建DocumentBuilder对象
            DocumentBuilder documentBuilder = factory.newDocumentBuilder();
            //将字符串装换为输入流
            InputStream inputStream = new ByteArrayInputStream(s.getBytes());
            //解析xml
            Document document = documentBuilder.parse(inputStream);
            //查询相应节点
            NodeList nodeList = document.getElementsByTagName("activity");
            //循环遍历
            for(int i = 0;i <nodeList.getLength();i++){
                // Each activity element becomes one entry, e.g. <activity name="main"><page id="a"
                // tab="b"/></activity> yields the key "main" mapped to [{id=a, tab=b}].
                Node activity_node = nodeList.item(i);
                //获取Activity节点的第一个属性作为键
                Node activity_node_name_node = activity_node.getAttributes().item(0);
                //获得Activity节点的子节点数组
                NodeList activity_child_nodes = activity_node.getChildNodes();
                ArrayList<Map<String,String>> page_id_list = new ArrayList<Map<String,String>>();
                //循环遍历Activity节点的子节点数组
                for(int j = 0;j < activity_child_nodes.getLength();j++){
                    Node page_node = activity_child_nodes.item(j);
                    //文本等子节点没有属性，所以要判断是否有属性
                    NamedNodeMap attributes = page_node.getAttributes();
                    //判断是否有属性
                    if(attributes != null){
                        // Children without an attribute map, such as whitespace text, are skipped,
                        // so the list holds one map per child element; an element with no
                        // attributes adds an empty map.
                        Map<String,String> id_table = new HashMap<String,String>();
                        //循环遍历属性
                        for(int k = 0;k < attributes.getLength();k++){
                            Node id_node = attributes.item(k);
                            //属性名和他的对应值
                            id_table.put(id_node.getNodeName(),id_node.getNodeValue());
                        }
                        page_id_list.add(id_table);
                    }
                }
                // An activity whose first attribute value repeats an earlier one replaces that
                // earlier list.
                activityIdTable.put(activity_node_name_node.getNodeValue(),page_id_list);
            }
            //将activityIdTable数据放入全局变量中
            SerialIdUtil.cachedPages=activityIdTable;
        }catch (ParserConfigurationException | IOException | SAXException e) {
            e.printStackTrace();
        }
    }

}
